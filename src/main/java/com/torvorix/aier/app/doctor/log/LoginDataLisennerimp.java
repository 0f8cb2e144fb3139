/*
 * Declares two methods whose bodies are empty, so calling either has no effect.
 */
package com.torvorix.aier.app.doctor.log;

public class LoginDataLisennerimp  {

    public void processorData() {

    }

    public void getImagUrl(){

    }
}
