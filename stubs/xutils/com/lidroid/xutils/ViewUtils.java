// Stand-in for com.lidroid.xutils.ViewUtils of the outside library xUtils
// (not served by any registry), written from the project's callers.
package com.lidroid.xutils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnLongClick;

/**
 * Fills the target's @ViewInject fields from root and binds its @OnClick / @OnLongClick methods
 * (private members included).
 */
public class ViewUtils {

	/**
	 * Only the target-and-root form is here; the real class also has inject(Activity) and other
	 * overloads that find the root view themselves.
	 */
	public static void inject(Object target, View root) {
		try {
			for (Field field : target.getClass().getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject != null) {
					field.setAccessible(true);
					field.set(target, root.findViewById(inject.value()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		for (Method method : target.getClass().getDeclaredMethods()) {
			OnClick onClick = method.getAnnotation(OnClick.class);
			if (onClick != null) {
				for (int id : onClick.value()) {
					root.findViewById(id).setOnClickListener(new Listener(target, method));
				}
			}
			OnLongClick onLongClick = method.getAnnotation(OnLongClick.class);
			if (onLongClick != null) {
				for (int id : onLongClick.value()) {
					root.findViewById(id).setOnLongClickListener(new Listener(target, method));
				}
			}
		}
	}

	private static class Listener implements View.OnClickListener, View.OnLongClickListener {
		private final Object target;
		private final Method method;

		Listener(Object target, Method method) {
			this.target = target;
			this.method = method;
			method.setAccessible(true);
		}

		private Object call(View view) {
			try {
				return method.invoke(target, view);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onClick(View view) {
			call(view);
		}

		@Override
		public boolean onLongClick(View view) {
			return Boolean.TRUE.equals(call(view));
		}
	}
}
