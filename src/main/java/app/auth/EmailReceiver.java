/*
 * Single-method callback for handing over an email string; AuthView implements it by storing the
 * value.
 */
package app.auth;

public interface EmailReceiver {
  void setEmail(String email);
}
