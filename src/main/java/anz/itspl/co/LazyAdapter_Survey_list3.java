/*
 * Shows the same survey rows as LazyAdapter_Survey_list, but inflated from survey_list_item3,
 * chosen after super returns.
 */
package anz.itspl.co;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter_Survey_list3 extends LazyAdapter_Survey_list {

    public LazyAdapter_Survey_list3(Activity a, ArrayList<HashMap<String, String>> d) {
        super(a, d);
        layout = R.layout.survey_list_item3;
    }
}
