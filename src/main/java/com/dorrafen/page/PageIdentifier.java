/*
 * Immutable holder of one class reference, made only through of; it adds no checks, so a null
 * class is kept as given.
 */
package com.dorrafen.page;

/**
 * Names a page of the payment screens by its class, to navigate back to it.
 */
public final class PageIdentifier {

    private final Class<?> pageClass;

    private PageIdentifier(Class<?> pageClass) {
        this.pageClass = pageClass;
    }

    public static PageIdentifier of(Class<?> pageClass) {
        return new PageIdentifier(pageClass);
    }

    public Class<?> getPageClass() {
        return pageClass;
    }
}
