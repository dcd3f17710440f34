/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.calnevia.browser.core.impl.view;

public abstract class AbstractViewBase {}
