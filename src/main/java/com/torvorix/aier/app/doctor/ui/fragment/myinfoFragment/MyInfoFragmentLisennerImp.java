/*
 * Implements that callback with an empty body, so calling it does nothing.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

public class MyInfoFragmentLisennerImp implements MyInfoFragmentLisenner {

    @Override
    public void processorData(Object object, MyinfoFragment myinfoFragment) {

    }
}
