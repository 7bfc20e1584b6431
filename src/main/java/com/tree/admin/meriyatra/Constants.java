/*
 * Lists thirteen district names, each with a leading space and some with a trailing one.
 */
package com.tree.admin.meriyatra;

public class Constants {
    String[] distt = {" Dehradun", " Tehri Garhwal "," Almora "," Bageshwar "," Chamoli "," Haridwar "," Nainital "," Pauri Garhwal"," Champawat"," Pithoragarh"," Rudraprayag"," Udham Singh Nagar"," Uttarkashi"};
}
