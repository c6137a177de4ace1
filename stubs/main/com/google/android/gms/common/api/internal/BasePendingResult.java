// Stand-in for Play services' pending result (a sign-in service, not rebuilt): g sets the result once.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult<R> {
	public R result;
	private final List<Runnable> listeners = new ArrayList<>();

	/**
	 * A second call replaces the result and runs only the listeners added since, unlike Play
	 * services, which throws.
	 */
	public void g(R r) {
		result = r;
		listeners.forEach(Runnable::run);
		listeners.clear();
	}

	public void addStatusListener(Runnable listener) {
		if (result != null) listener.run();
		else listeners.add(listener);
	}
}
