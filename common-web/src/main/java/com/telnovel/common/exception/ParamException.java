/*
 * Unchecked exception, built bare or with a message passed on to RuntimeException.
 */
package com.telnovel.common.exception;

public class ParamException extends RuntimeException{

    public ParamException(){
    }

    public ParamException(String message){
        super(message);
    }

}
