/*
 * Android permission and permission-group names as the exact strings the platform uses, for
 * permission requests and checks. Values containing permission-group name a whole group rather
 * than a single permission. CAMERA is the single permission while GROUP_CAMERA is its group, so
 * the two must not be swapped. ADD_VOICEMAIL sits under a voicemail namespace unlike the other
 * entries.
 */
package com.dorrerel.base.permission;

public interface PermissionConstant {
    /**
     * Background location is its own permission, separate from the coarse and fine ones below.
     */
    String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";
    String BODY_SENSORS = "android.permission.BODY_SENSORS";
    /**
     * A group name, like CONTACTS, LOCATION, PHONE, SENSORS, SMS and STORAGE, not one permission.
     */
    String CALENDAR = "android.permission-group.CALENDAR";
    String CALL_PHONE = "android.permission.CALL_PHONE";
    String CAMERA = "android.permission.CAMERA";
    String CONTACTS = "android.permission-group.CONTACTS";
    String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    /**
     * Named with a GROUP_ prefix because CAMERA already holds the single permission.
     */
    String GROUP_CAMERA = "android.permission-group.CAMERA";
    String LOCATION = "android.permission-group.LOCATION";
    String MICROPHONE = "android.permission-group.MICROPHONE";
    String PHONE = "android.permission-group.PHONE";
    String PROCESS_OUTGOING_CALLS = "android.permission.PROCESS_OUTGOING_CALLS";
    String READ_CALENDAR = "android.permission.READ_CALENDAR";
    String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
    String READ_CONTACTS = "android.permission.READ_CONTACTS";
    String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    String READ_SMS = "android.permission.READ_SMS";
    String RECEIVE_MMS = "android.permission.RECEIVE_MMS";
    String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    String RECEIVE_WAP_PUSH = "android.permission.RECEIVE_WAP_PUSH";
    String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    String SEND_SMS = "android.permission.SEND_SMS";
    String SENSORS = "android.permission-group.SENSORS";
    String SMS = "android.permission-group.SMS";
    String STORAGE = "android.permission-group.STORAGE";
    String USE_SIP = "android.permission.USE_SIP";
    String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";
    String WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG";
    String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
    String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
