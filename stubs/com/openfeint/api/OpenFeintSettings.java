// Stand-in for the OpenFeint online leaderboard service: the game's name, key, secret and id,
// which the stand-in does not need.
package com.openfeint.api;

public class OpenFeintSettings {
	public OpenFeintSettings(String name, String key, String secret, String id) {
	}
}
