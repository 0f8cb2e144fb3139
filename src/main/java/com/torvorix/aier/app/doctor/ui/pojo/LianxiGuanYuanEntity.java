/*
 * Holds a code, a message and one Entity that carries a single id.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class LianxiGuanYuanEntity {

    public String message;
    public Entity jsondata;
    public String code;

    public class Entity {

        public String id;
    }
}
