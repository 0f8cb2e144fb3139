/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.torvorix.aier.app.doctor.log;

public interface LoginfoServiceDataInterface {
}
