// Stand-in for com.lidroid.xutils.view.annotation.ViewInject of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field gets root.findViewById(value) in ViewUtils.inject.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	/**
	 * Lacks the real annotation's parentId.
	 */
	int value();
}
