// Stand-in for the GoOrder server (stubs/server), written from the app's calls; it is not the company's server.
package goorder.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The data of seed.json, held and changed in memory, and the date formats shared with the app. */
final class Seed {

    static final String JSON_DATE = "yyyy-MM-dd'T'HH:mm:ssXXX";
    static final String QUERY_DATE = "yyyy-MM-dd HH:mm:ss";
    /** "now", "now-25m", "now+2h", "now-1d": a date relative to the moment the seed (or an added order) is read. */
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([smhd]))?");

    final JsonObject root;

    Seed(Path file) throws IOException {
        root = resolveDates(JsonParser.parseString(Files.readString(file)).getAsJsonObject()).getAsJsonObject();
    }

    JsonArray array(JsonObject owner, String name) {
        JsonArray array = owner.getAsJsonArray(name);
        if (array == null) {
            owner.add(name, array = new JsonArray());
        }
        return array;
    }

    JsonArray array(String name) {
        return array(root, name);
    }

    /** The object of the array whose member {@code key} reads as {@code value} (ids may be written as numbers or strings). */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonElement member = element.getAsJsonObject().get(key);
            if (value != null && member != null && !member.isJsonNull() && member.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        JsonElement member = object.get(key);
        return member == null || member.isJsonNull() ? null : member.getAsString();
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat(JSON_DATE).format(date);
    }

    /** Parses a date in the given pattern, in the server's time zone or in UTC; null when absent or malformed. */
    static Date parse(String pattern, String value, boolean utc) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        if (utc) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Replaces every relative date string of the tree ("now-25m"...) by a JSON date. */
    static JsonElement resolveDates(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                object.add(key, resolveDates(object.get(key)));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDates(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher matcher = RELATIVE.matcher(element.getAsString());
            if (matcher.matches()) {
                long shift = matcher.group(1) == null ? 0 : Long.parseLong(matcher.group(1));
                TimeUnit unit = matcher.group(2) == null ? TimeUnit.SECONDS : switch (matcher.group(2)) {
                    case "m" -> TimeUnit.MINUTES;
                    case "h" -> TimeUnit.HOURS;
                    case "d" -> TimeUnit.DAYS;
                    default -> TimeUnit.SECONDS;
                };
                return new JsonPrimitive(format(new Date(System.currentTimeMillis() + unit.toMillis(shift))));
            }
        }
        return element;
    }
}
