/*
 * Holds one eagerly created Otto event bus, shared through getInstance.
 */
package com.torvodor.yoop.zdb.util;

import com.squareup.otto.Bus;

public class AppBus extends Bus {
    private static AppBus bus = new AppBus();

    /**
     * The private constructor leaves the static field as the only instance.
     */
    private AppBus() {
    }

    public static AppBus getInstance() {
        return bus;
    }
}
