/*
 * Stand-in for the booking API (UserInfo.BOOKING_URL, served under StandIn.BOOKING) of jobs 36 and
 * 37, as retrofitAsync.IBookingAPIs sends and reads it: Buses/Sources, Buses/AvailableBuses and
 * Hotels/Cities. Every call carries the ConsumerKey and ConsumerSecret headers of an account in the
 * seed's bookingKeys; other calls get 401.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BookingCalls {

    static void register(final StandIn s) {
        // The bus cities: [{"Id":..,"Name":..}].
        s.on(StandIn.BOOKING + "Buses/Sources", r -> {
            if (allowed(s, r)) {
                r.json(s.table("busCities"));
            }
        });

        // SourceId, DestinationId, JourneyDate (dd/MM/yyyy), TripType, UserType: the trips between
        // the two cities on that date, as AvailableBusResponce.
        s.on(StandIn.BOOKING + "Buses/AvailableBuses", r -> {
            if (!allowed(s, r)) {
                return;
            }
            JsonArray trips = new JsonArray();
            for (JsonElement e : s.table("busTrips")) {
                JsonObject trip = e.getAsJsonObject();
                if (trip.get("SourceId").getAsString().equals(r.param("SourceId"))
                        && trip.get("DestinationId").getAsString().equals(r.param("DestinationId"))) {
                    JsonObject onDate = trip.deepCopy();
                    onDate.addProperty("Journeydate", r.param("JourneyDate"));
                    trips.add(onDate);
                }
            }
            r.json(StandIn.row("AvailableTrips", trips, "ProvidersCount", "1", "ResponseStatus", "1",
                    "Message", trips.size() == 0 ? "No buses available" : "Success"));
        });

        // hoteltype: the hotel cities and their locations of that type.
        s.on(StandIn.BOOKING + "Hotels/Cities", r -> {
            if (!allowed(s, r)) {
                return;
            }
            JsonArray cities = new JsonArray();
            for (JsonElement e : s.table("hotelCities")) {
                if (e.getAsJsonObject().get("hoteltype").getAsString().equals(r.param("hoteltype"))) {
                    cities.add(e);
                }
            }
            r.json(cities);
        });
    }

    /** Whether the call's key and secret are an account's; replies 401 when not. */
    private static boolean allowed(StandIn s, StandIn.Request r) {
        for (JsonElement e : s.table("bookingKeys")) {
            JsonObject key = e.getAsJsonObject();
            if (key.get("ConsumerKey").getAsString().equals(r.header("ConsumerKey"))
                    && key.get("ConsumerSecret").getAsString().equals(r.header("ConsumerSecret"))) {
                return true;
            }
        }
        r.error(401, "Invalid consumer key or secret");
        return false;
    }
}
