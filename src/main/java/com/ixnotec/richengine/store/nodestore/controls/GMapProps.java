package com.ixnotec.richengine.store.nodestore.controls;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A map in a guide's view: the places it marks and the addresses it lists.
 */
public class GMapProps extends PropsBase {
    private final ArrayList<MapLocation> locations = new ArrayList<>();
    private final ArrayList<String> addresses = new ArrayList<>();

    /**
     * A marked place: its name and position.
     */
    public static class MapLocation implements Parcelable {
        private String name;
        private double latitude;
        private double longitude;

        MapLocation() {
        }

        MapLocation(Parcel in) {
            name = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        public String getName() {
            return name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        public static final Creator<MapLocation> CREATOR = new Creator<MapLocation>() {
            @Override
            public MapLocation createFromParcel(Parcel in) {
                return new MapLocation(in);
            }

            @Override
            public MapLocation[] newArray(int size) {
                return new MapLocation[size];
            }
        };
    }

    public ArrayList<MapLocation> getLocations() {
        return locations;
    }

    public ArrayList<String> getAddresses() {
        return addresses;
    }

    /**
     * Reads an array of {name, latitude, longitude}.
     */
    public void setLocations(JsonReader reader) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            MapLocation location = new MapLocation();
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "name":
                        location.name = reader.nextString();
                        break;
                    case "latitude":
                        location.latitude = reader.nextDouble();
                        break;
                    case "longitude":
                        location.longitude = reader.nextDouble();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            locations.add(location);
        }
        reader.endArray();
    }

    /**
     * Reads an array of address lines.
     */
    public void setAddresses(JsonReader reader) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            addresses.add(reader.nextString());
        }
        reader.endArray();
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {
    }
}
