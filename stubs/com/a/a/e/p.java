/*
 * Stand-in for the image loader's handle on an r fragment's place among the activity's request
 * managers. Nothing calls through it here.
 */
package com.a.a.e;

public interface p {
}
