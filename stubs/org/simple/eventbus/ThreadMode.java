// Stand-in for AndroidEventBus's ThreadMode: where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
