/*
 * Callback base whose success and failure hooks do nothing until overridden.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment;

public abstract class DataCallBack {
    public void onSuccess(Object object){};
    public void onFailure(String errorMessage){};
}
