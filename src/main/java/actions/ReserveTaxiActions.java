/*
 * Holds one constant naming the taxi-reservation action; the private constructor keeps the class
 * from being instantiated.
 */
package actions;

import androidx.annotation.RecentlyNonNull;

public class ReserveTaxiActions {
    @RecentlyNonNull
    public static final String RESERVE_TAXI_RESERVATION = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";
    
    private ReserveTaxiActions() {
    }
}
