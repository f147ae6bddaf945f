/*
 * Static helpers that start an activity from any context with FLAG_ACTIVITY_PREVIOUS_IS_TOP. The
 * second overload also copies a bundle's extras into the intent. setFlags replaces all of the
 * intent's flags.
 */
package net.galtenex.gongwucang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseFunction {
	public static void intentClass(Context packageContext, Class<?> cls) {
		Intent intent = new Intent(packageContext, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		packageContext.startActivity(intent);
	}

	public static void intentClass(Context packageContext, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(packageContext, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		intent.putExtras(bundle);
		packageContext.startActivity(intent);
	}
}
