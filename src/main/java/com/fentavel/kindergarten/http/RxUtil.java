/*
 * Holds the Rx transformer that turns the server envelope ResultData into its payload stream or an
 * error.
 */
package com.fentavel.kindergarten.http;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxUtil {
    /**
     * The envelope code the server sends with a success, {"code":200,"msg":"...","data":...}.
     * Any other code is a refusal whose msg the user sees.
     */
    private static final int SUCCESS_CODE = 200;

    /**
     * Unwraps data from a successful ResultData, or fails with HostServiceException(msg).
     * RxJava cannot emit null, so a success without data (the String answers) passes on "".
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<ResultData<T>, T> handleResult() {
        // flatMap rather than map, so a refusal becomes onError, not a value: retCode 500 with
        // retMsg "x" emits HostServiceException("x"), while 200 with data d emits d.
        return upstream -> upstream.flatMap(result -> result.retCode == SUCCESS_CODE
                ? Observable.just(result.data != null ? result.data : (T) "")
                : Observable.<T>error(new HostServiceException(result.retMsg)));
    }
}
