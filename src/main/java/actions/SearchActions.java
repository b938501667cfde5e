/*
 * Groups the search action string and the key for its query value as constants, and allows no
 * instances.
 */
package actions;

import androidx.annotation.RecentlyNonNull;

public class SearchActions {
	@RecentlyNonNull
	public static final String ACTION_SEARCH = "com.google.android.gms.actions.SEARCH_ACTION";
	@RecentlyNonNull
	public static final String QUERY = "query";

	private SearchActions() {
	}
}
