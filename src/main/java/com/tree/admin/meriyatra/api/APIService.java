package com.tree.admin.meriyatra.api;

import com.tree.admin.meriyatra.models.AccidentProneAreaModel;
import com.tree.admin.meriyatra.models.Chardham_Services_Model;
import com.tree.admin.meriyatra.models.PoliceDetailsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls of the app's server. Every answer carries "success" ("1" ok, "0" refused) and "message".
 */
public interface APIService {

    // services whose department or category is service_type, in one district ("all": every district)
    @GET("api/services")
    Call<Chardham_Services_Model> getHelicopterServiceData(@Query("service_type") String service_type, @Query("district") String district);

    // accident-prone places of one route (Kedarnath, Badrinath, Gangotri, Yamunotri)
    @GET("api/accident_prone_area")
    Call<AccidentProneAreaModel> getAccidentProneArea(@Query("route") String route);

    // police stations with their chowkis, and the police and hospital officers of every district
    @GET("api/police_details")
    Call<PoliceDetailsModel> getPoliceDetails();

    // "Track Me" form; name and mobile are required
    @FormUrlEncoded
    @POST("api/help_to_safe")
    Call<Message> saveHelpTosafe(@Field("user_id") String user_id, @Field("name") String name,
                                 @Field("travel_from") String travel_from, @Field("travel_to") String travel_to,
                                 @Field("adults") String adults, @Field("children") String children,
                                 @Field("mobile") String mobile, @Field("mobile1") String mobile1,
                                 @Field("remarks") String remarks, @Field("journey_date") String journey_date);
}
