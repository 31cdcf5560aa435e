// Stand-in for com.lidroid.xutils.view.annotation.event.OnLongClick of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method (taking the View, returning boolean) is called when one of the views with these
 * ids is long-pressed; its result is the listener's result.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnLongClick {
	/**
	 * Lacks the real annotation's parentId.
	 */
	int[] value();
}
