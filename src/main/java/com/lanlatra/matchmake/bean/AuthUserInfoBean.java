/*
 * Holds a user's authentication profile as public fields with bean-style accessors; nothing is
 * validated or transformed except the age getter.
 */
package com.lanlatra.matchmake.bean;

public class AuthUserInfoBean {

    /**
     * This field has a getter but no setter, so it can only be filled by assigning the public
     * field directly.
     */
    public String workEmail;
    public String realName;
    public String sex_name;
    public int age;
    public String departmentName;
    public String telephone;
    public String credentials;
    
    public String getWorkEmail() {
        return workEmail;
    }
    
    public String getRealName() {
        return realName;
    }
    
    public String getSex_name() {
        return sex_name;
    }
    
    /**
     * Converts the int to text by string concatenation, so the default 0 reads as "0" and 25 as
     * "25", while setAge still takes an int.
     */
    public String getAge() {
        return age+"";
    }
    
    public String getDepartmentName() {
        return departmentName;
    }
    
    public String getTelephone() {
        return telephone;
    }
    
    public String getCredentials() {
        return credentials;
    }
    
    public void setRealName(String realName) {
        this.realName = realName;
    }
    
    public void setSex_name(String sex_name) {
        this.sex_name = sex_name;
    }
    
    public void setAge(int age) {
        this.age = age;
    }
    
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
    
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    
    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }
}
