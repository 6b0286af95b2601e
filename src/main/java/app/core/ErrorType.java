/*
 * Five error kinds, from bad ids or versions to bad HTTP responses.
 */
package app.core;

public enum ErrorType {
   INVALID_APP_ID,
   INVALID_SDK_VERSION,
   NON_SUCCESS_HTTP,
   EMPTY_BODY,
   INVALID_JSON;
}
