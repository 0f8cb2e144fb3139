/*
 * A callback contract that takes any object plus the fragment it concerns.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

public interface MyInfoFragmentLisenner {
    void processorData(Object object, MyinfoFragment myinfoFragment);
}
