// Stand-in for the OpenFeint online leaderboard service: the game's name, key, secret and id.
package com.openfeint.api;

public class OpenFeintSettings {
	public String name, key, secret, id;

	public OpenFeintSettings(String name, String key, String secret, String id) {
		this.name = name;
		this.key = key;
		this.secret = secret;
		this.id = id;
	}
}
