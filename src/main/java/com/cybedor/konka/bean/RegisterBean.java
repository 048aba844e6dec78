/*
 * Gathers the values of a registration form as plain strings: account, nickname, the password
 * twice, phone and verification code. The bean keeps both passwords without comparing them.
 */
package com.cybedor.konka.bean;

public class RegisterBean {
    private String account;
    private String nickName;
    private String password;
    /**
     * repeatPassword holds the repeated password; toString labels it password2.
     */
    private String repeatPassword;
    private String phone;
    /**
     * Held exactly as set; nothing in this class checks or transforms it.
     */
    private String verifyCode;

    public RegisterBean() {
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRepeatPassword() {
        return repeatPassword;
    }

    public void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Both password values appear in this text in full, next to the account, nickname and
        // phone.
        return "RegisterBean [account=" + account + ", nickName=" + nickName + ", phone=" + phone
                + ", password=" + password + ", password2=" + repeatPassword + "]";
    }
}
