/*
 * Holds one department period (department name, start and end time) parsed from server JSON;
 * EmployeeBean passes its n_depart_changes value to parseList with this class. Absent keys become
 * "" through optString.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class DepartChangeBean extends BaseBean {

    private String departmentName;
    private String startTime;
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    protected void fromJson(JSONObject json) {
        setEndTime(json.optString("c_end_tm"));
        setStartTime(json.optString("c_start_tm"));
        setDepartmentName(json.optString("n_department_name"));

    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

}
