package com.a.a.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;

import java.util.HashSet;

public class r extends Fragment {

    private final p c;
    private final a b;
    private final HashSet d;

    private r e;
    private com.a.a.k a;

    public r() {
        this(new a());
    }

    @SuppressLint("ValidFragment")
    public r(a tracker) {
        this.c = new t(this);
        this.d = new HashSet();
        this.b = tracker;
    }

    private void a(r child) {
        d.add(child);
    }

    private void b(r child) {
        d.remove(child);
    }

    public com.a.a.k L() {
        return a;
    }

    public p M() {
        return c;
    }

    a a() {
        return b;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        e = o.a().a(getActivity().getFragmentManager());

        if (e != this) {
            e.a(this);
        }
    }

    public void a(com.a.a.k requestManager) {
        this.a = requestManager;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (e != null) {
            e.b(this);
            e = null;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        b.a();
    }

    @Override
    public void onStop() {
        super.onStop();
        b.b();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (a != null) {
            a.a();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b.c();
    }
}
