package app.sync;

import java.util.ArrayList;

/**
 * Told on the main thread whether a PostTask's post succeeded, with the extra list it was given.
 */
public interface PostListener {
    /**
     * extraData is the list the PostTask was given.
     */
    void onResult(ArrayList extraData, boolean success);
}
