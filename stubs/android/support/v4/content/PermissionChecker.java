// Stand-in for the support library's PermissionChecker, which no registry here serves: only what
// Dexter calls, handed on to the Context's own permission check.
package android.support.v4.content;

import android.content.Context;

public class PermissionChecker {

	public static int checkSelfPermission(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
