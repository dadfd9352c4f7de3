package com.a.a.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;

import java.util.HashSet;

public class r extends Fragment {

    private final p requestManagerTreeNode;
    private final a lifecycle;
    private final HashSet childRequestManagerFragments;

    private r rootRequestManagerFragment;
    private com.a.a.k requestManager;

    public r() {
        this(new a());
    }

    @SuppressLint("ValidFragment")
    public r(a tracker) {
        this.requestManagerTreeNode = new t(this);
        this.childRequestManagerFragments = new HashSet();
        this.lifecycle = tracker;
    }

    private void addChildRequestManagerFragment(r child) {
        childRequestManagerFragments.add(child);
    }

    private void removeChildRequestManagerFragment(r child) {
        childRequestManagerFragments.remove(child);
    }

    public com.a.a.k L() {
        return requestManager;
    }

    public p M() {
        return requestManagerTreeNode;
    }

    a a() {
        return lifecycle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        rootRequestManagerFragment = o.a().a(getActivity().getFragmentManager());

        if (rootRequestManagerFragment != this) {
            rootRequestManagerFragment.addChildRequestManagerFragment(this);
        }
    }

    public void a(com.a.a.k requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (rootRequestManagerFragment != null) {
            rootRequestManagerFragment.removeChildRequestManagerFragment(this);
            rootRequestManagerFragment = null;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.a();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.b();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (requestManager != null) {
            requestManager.a();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.c();
    }
}
