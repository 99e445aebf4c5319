// Stand-in for the OpenFeint online leaderboard service: the delegate given to initialize; the
// stand-in calls none of it.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
