/*
 * Stand-in for the image loader's implementation of p for one r fragment.
 */
package com.a.a.e;

class t implements p {
    private final r fragment;

    t(r fragment) {
        this.fragment = fragment;
    }
}
