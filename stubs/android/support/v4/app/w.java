/*
 * Stand-in for the support library's fragment, the base of the image loader's lifecycle fragment
 * com.a.a.e.r. Hands on to android.app.Fragment and calls the overridable steps at their moments.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.support.v7.a.u;

public class w extends Fragment {

    /** Attached to activity. */
    public void a(Activity activity) {
    }

    /** Detached. */
    public void b() {
    }

    /** Started. */
    public void c() {
    }

    /** Stopped. */
    public void d() {
    }

    /** Destroyed. */
    public void q() {
    }

    /** The host activity. */
    public u g() {
        return (u) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        b();
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onStop() {
        super.onStop();
        d();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        q();
    }
}
