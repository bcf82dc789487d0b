// Part of the local stand-in server: the weather API (One Call shape). The answer is computed for the
// place in places.tsv nearest to the requested lat/lon: a daily temperature curve between the place's
// minimum and maximum, sunrise/sunset from the date and position, and the place's day conditions.
package stubserver;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers One Call weather queries from two tab-separated tables that the constructor loads once.
 * Each condition in conditions.tsv is keyed by its id, and each place in places.tsv lists
 * condition ids that must all exist in that map, or loading fails. oneCall checks the coordinates,
 * picks the place with the smallest great-circle distance, and builds a Forecast for the request.
 * Forecast derives every field from that place, the request time and the place's condition list,
 * cycled by day index, and writes the JSON text by hand.
 */
final class WeatherService {
    static final class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }

    static final class Place {
        String name;
        double lat;
        double lon;
        ZoneId zone;
        double tMin;
        double tMax;
        int humidity;
        double wind;
        int[] conditions;
    }

    static final class Condition {
        int id;
        String main;
        String description;
        String icon;
        int clouds;
        double pop;
        double precipitation;
    }

    private final List<Place> places = new ArrayList<>();
    private final Map<Integer, Condition> conditions = new HashMap<>();

    WeatherService(Path dataDir) throws IOException {
        for (String[] f : StubServer.readTable(dataDir.resolve("conditions.tsv"))) {
            Condition c = new Condition();
            c.id = Integer.parseInt(f[0]);
            c.main = f[1];
            c.description = f[2];
            c.icon = f[3];
            c.clouds = Integer.parseInt(f[4]);
            c.pop = Double.parseDouble(f[5]);
            c.precipitation = Double.parseDouble(f[6]);
            conditions.put(c.id, c);
        }
        for (String[] f : StubServer.readTable(dataDir.resolve("places.tsv"))) {
            Place p = new Place();
            p.name = f[0];
            p.lat = Double.parseDouble(f[1]);
            p.lon = Double.parseDouble(f[2]);
            p.zone = ZoneId.of(f[3]);
            p.tMin = Double.parseDouble(f[4]);
            p.tMax = Double.parseDouble(f[5]);
            p.humidity = Integer.parseInt(f[6]);
            p.wind = Double.parseDouble(f[7]);
            String[] ids = f[8].split(",");
            p.conditions = new int[ids.length];
            for (int i = 0; i < ids.length; i++) {
                p.conditions[i] = Integer.parseInt(ids[i].trim());
                if (!conditions.containsKey(p.conditions[i])) {
                    throw new IOException("places.tsv: unknown condition " + ids[i] + " for " + p.name);
                }
            }
            places.add(p);
        }
    }

    private static double coordinate(String value, double limit, String message) throws BadRequest {
        if (value == null) {
            throw new BadRequest(message);
        }
        double d;
        try {
            d = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new BadRequest(message);
        }
        if (Double.isNaN(d) || Math.abs(d) > limit) {
            throw new BadRequest(message);
        }
        return d;
    }

    /** Great-circle distance in radians. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places) {
            double d = distance(lat, lon, p.lat, p.lon);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** One request's view of a place: times, units and the weather model. */
    private final class Forecast {
        final Place place;
        final LocalDate today;
        final String units;

        Forecast(Place place, long now, String units) {
            this.place = place;
            this.today = Instant.ofEpochSecond(now).atZone(place.zone).toLocalDate();
            this.units = units;
        }

        ZonedDateTime local(long t) {
            return Instant.ofEpochSecond(t).atZone(place.zone);
        }

        long dayIndex(long t) {
            return ChronoUnit.DAYS.between(today, local(t).toLocalDate());
        }

        Condition condition(long day) {
            return conditions.get(place.conditions[(int) Math.floorMod(day, (long) place.conditions.length)]);
        }

        double hour(long t) {
            ZonedDateTime z = local(t);
            return z.getHour() + z.getMinute() / 60.0;
        }

        /** Air temperature in degrees Celsius: lowest near 03:00, highest near 15:00 local time. */
        double celsius(long t) {
            long day = dayIndex(t);
            Condition c = condition(day);
            double mean = (place.tMin + place.tMax) / 2;
            double amplitude = (place.tMax - place.tMin) * (1 - 0.4 * c.clouds / 100.0);
            double shift = 1.5 * Math.sin(day * 1.3 + place.name.length());
            return mean + amplitude / 2 * Math.cos(2 * Math.PI * (hour(t) - 15) / 24) + shift;
        }

        int humidity(long t) {
            Condition c = condition(dayIndex(t));
            double h = place.humidity + 10 * Math.cos(2 * Math.PI * (hour(t) - 4) / 24) + (c.clouds - 50) / 10.0;
            return (int) Math.round(Math.max(5, Math.min(100, h)));
        }

        /** Metres per second. */
        double wind(long t) {
            return place.wind * (0.8 + 0.4 * (0.5 + 0.5 * Math.sin(2 * Math.PI * (hour(t) - 9) / 24)));
        }

        int windDegrees(long t) {
            return (int) Math.floorMod(Math.round(200 + 60 * Math.sin(dayIndex(t)) + 2 * hour(t)), 360L);
        }

        /** Sunrise and sunset (epoch seconds) of a local date, from the sun's declination. */
        long[] sun(LocalDate date) {
            double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + date.getDayOfYear()) / 365.0);
            double cosH = -Math.tan(Math.toRadians(place.lat)) * Math.tan(declination);
            double halfDayHours = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
            double noonUtcHours = 12 - place.lon / 15;
            long midnightUtc = date.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            return new long[]{
                    midnightUtc + Math.round((noonUtcHours - halfDayHours) * 3600),
                    midnightUtc + Math.round((noonUtcHours + halfDayHours) * 3600)};
        }

        boolean isDay(long t) {
            long[] sun = sun(local(t).toLocalDate());
            return t >= sun[0] && t < sun[1];
        }

        double uvi(long t) {
            long[] sun = sun(local(t).toLocalDate());
            if (t < sun[0] || t >= sun[1]) {
                return 0;
            }
            double declination = 23.44 * Math.sin(2 * Math.PI * (284 + local(t).getDayOfYear()) / 365.0);
            double peak = 11 * Math.max(0, Math.cos(Math.toRadians(place.lat - declination)));
            double cloudFactor = 1 - 0.6 * condition(dayIndex(t)).clouds / 100.0;
            return peak * cloudFactor * Math.sin(Math.PI * (t - sun[0]) / (double) (sun[1] - sun[0]));
        }

        String temperature(double celsius) {
            switch (units) {
                case "metric":
                    return number(celsius);
                case "imperial":
                    return number(celsius * 9 / 5 + 32);
                default:
                    return number(celsius + 273.15);
            }
        }

        String speed(double metresPerSecond) {
            return number("imperial".equals(units) ? metresPerSecond * 2.23694 : metresPerSecond);
        }

        /** Apparent temperature (Steadman) in degrees Celsius. */
        double feelsLike(double celsius, int humidity, double wind) {
            double vapour = humidity / 100.0 * 6.105 * Math.exp(17.27 * celsius / (237.7 + celsius));
            return celsius + 0.33 * vapour - 0.70 * wind - 4.00;
        }

        /** Dew point (Magnus formula) in degrees Celsius. */
        double dewPoint(double celsius, int humidity) {
            double gamma = Math.log(Math.max(1, humidity) / 100.0) + 17.62 * celsius / (243.12 + celsius);
            return 243.12 * gamma / (17.62 - gamma);
        }

        int pressure(long t) {
            return (int) Math.round(1013 + 5 * Math.cos(dayIndex(t)) - condition(dayIndex(t)).clouds / 20.0);
        }

        int visibility(Condition c) {
            if (c.main.equals("Mist") || c.main.equals("Haze")) {
                return 3000;
            }
            return c.precipitation > 0 ? 8000 : 10000;
        }

        String weather(Condition c, boolean day) {
            return "[{\"id\":" + c.id + ",\"main\":" + StubServer.quote(c.main) + ",\"description\":"
                    + StubServer.quote(c.description) + ",\"icon\":" + StubServer.quote(c.icon + (day ? "d" : "n")) + "}]";
        }

        /** Fields shared by current and hourly entries. */
        void instant(StringBuilder sb, long t) {
            Condition c = condition(dayIndex(t));
            double celsius = celsius(t);
            int humidity = humidity(t);
            double wind = wind(t);
            sb.append("\"dt\":").append(t)
                    .append(",\"temp\":").append(temperature(celsius))
                    .append(",\"feels_like\":").append(temperature(feelsLike(celsius, humidity, wind)))
                    .append(",\"pressure\":").append(pressure(t))
                    .append(",\"humidity\":").append(humidity)
                    .append(",\"dew_point\":").append(temperature(dewPoint(celsius, humidity)))
                    .append(",\"uvi\":").append(number(uvi(t)))
                    .append(",\"clouds\":").append(c.clouds)
                    .append(",\"visibility\":").append(visibility(c))
                    .append(",\"wind_speed\":").append(speed(wind))
                    .append(",\"wind_deg\":").append(windDegrees(t))
                    .append(",\"wind_gust\":").append(speed(wind * 1.5))
                    .append(",\"weather\":").append(weather(c, isDay(t)));
        }

        String current(long now) {
            StringBuilder sb = new StringBuilder("{");
            long[] sun = sun(today);
            sb.append("\"sunrise\":").append(sun[0]).append(",\"sunset\":").append(sun[1]).append(',');
            instant(sb, now);
            return sb.append('}').toString();
        }

        String hourly(long now) {
            StringBuilder sb = new StringBuilder("[");
            long start = now - Math.floorMod(now, 3600L);
            for (int i = 0; i < 48; i++) {
                long t = start + i * 3600L;
                Condition c = condition(dayIndex(t));
                if (i > 0) {
                    sb.append(',');
                }
                sb.append('{');
                instant(sb, t);
                sb.append(",\"pop\":").append(number(c.pop));
                if (c.precipitation > 0) {
                    sb.append(c.id / 100 == 6 ? ",\"snow\":{\"1h\":" : ",\"rain\":{\"1h\":").append(number(c.precipitation)).append('}');
                }
                sb.append('}');
            }
            return sb.append(']').toString();
        }

        long at(LocalDate date, int hour) {
            return date.atTime(hour, 0).atZone(place.zone).toEpochSecond();
        }

        /** Moon phase 0..1 (0 new, 0.5 full) from a known new moon and the synodic month. */
        double moonPhase(long t) {
            double days = (t - 947182440L) / 86400.0;
            double phase = days / 29.530588853;
            return phase - Math.floor(phase);
        }

        String daily() {
            StringBuilder sb = new StringBuilder("[");
            for (int d = 0; d < 8; d++) {
                LocalDate date = today.plusDays(d);
                Condition c = condition(d);
                long noon = at(date, 12);
                long[] sun = sun(date);
                double min = Double.MAX_VALUE;
                double max = -Double.MAX_VALUE;
                for (int h = 0; h < 24; h++) {
                    double v = celsius(at(date, h));
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
                int humidity = humidity(noon);
                double wind = wind(noon);
                if (d > 0) {
                    sb.append(',');
                }
                sb.append("{\"dt\":").append(noon)
                        .append(",\"sunrise\":").append(sun[0])
                        .append(",\"sunset\":").append(sun[1])
                        .append(",\"moon_phase\":").append(number(moonPhase(noon)))
                        .append(",\"temp\":{\"day\":").append(temperature(celsius(noon)))
                        .append(",\"min\":").append(temperature(min))
                        .append(",\"max\":").append(temperature(max))
                        .append(",\"night\":").append(temperature(celsius(at(date, 23))))
                        .append(",\"eve\":").append(temperature(celsius(at(date, 18))))
                        .append(",\"morn\":").append(temperature(celsius(at(date, 6)))).append('}')
                        .append(",\"feels_like\":{\"day\":").append(temperature(feelsLike(celsius(noon), humidity, wind)))
                        .append(",\"night\":").append(temperature(feelsLike(celsius(at(date, 23)), humidity(at(date, 23)), wind(at(date, 23)))))
                        .append(",\"eve\":").append(temperature(feelsLike(celsius(at(date, 18)), humidity(at(date, 18)), wind(at(date, 18)))))
                        .append(",\"morn\":").append(temperature(feelsLike(celsius(at(date, 6)), humidity(at(date, 6)), wind(at(date, 6))))).append('}')
                        .append(",\"pressure\":").append(pressure(noon))
                        .append(",\"humidity\":").append(humidity)
                        .append(",\"dew_point\":").append(temperature(dewPoint(celsius(noon), humidity)))
                        .append(",\"wind_speed\":").append(speed(wind))
                        .append(",\"wind_deg\":").append(windDegrees(noon))
                        .append(",\"wind_gust\":").append(speed(wind * 1.5))
                        .append(",\"clouds\":").append(c.clouds)
                        .append(",\"pop\":").append(number(c.pop))
                        .append(",\"uvi\":").append(number(uvi(at(date, 13))))
                        .append(",\"weather\":").append(weather(c, true));
                if (c.precipitation > 0) {
                    sb.append(c.id / 100 == 6 ? ",\"snow\":" : ",\"rain\":").append(number(c.precipitation * 6));
                }
                sb.append('}');
            }
            return sb.append(']').toString();
        }
    }

    static String number(double d) {
        String s = String.format(Locale.ROOT, "%.2f", d);
        return s.equals("-0.00") ? "0.00" : s;
    }

    /**
     * The One Call answer for a query (lat, lon required; units metric, imperial or standard;
     * exclude a comma list of current, hourly, daily, minutely, alerts).
     */
    String oneCall(Map<String, String> query, long now) throws BadRequest {
        double lat = coordinate(query.get("lat"), 90, "wrong latitude");
        double lon = coordinate(query.get("lon"), 180, "wrong longitude");
        String units = query.getOrDefault("units", "standard");
        Set<String> exclude = new HashSet<>();
        if (query.get("exclude") != null) {
            for (String part : query.get("exclude").split(",")) {
                exclude.add(part.trim());
            }
        }
        Place place = nearest(lat, lon);
        Forecast forecast = new Forecast(place, now, units);
        StringBuilder sb = new StringBuilder("{");
        sb.append("\"lat\":").append(String.format(Locale.ROOT, "%.4f", lat))
                .append(",\"lon\":").append(String.format(Locale.ROOT, "%.4f", lon))
                .append(",\"timezone\":").append(StubServer.quote(place.zone.getId()))
                .append(",\"timezone_offset\":").append(place.zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds())
                .append(",\"name\":").append(StubServer.quote(place.name));
        // The public One Call API can also return minutely and alerts sections, but this stub
        // never writes them, so excluding either one changes nothing.
        if (!exclude.contains("current")) {
            sb.append(",\"current\":").append(forecast.current(now));
        }
        if (!exclude.contains("hourly")) {
            sb.append(",\"hourly\":").append(forecast.hourly(now));
        }
        if (!exclude.contains("daily")) {
            sb.append(",\"daily\":").append(forecast.daily());
        }
        return sb.append('}').toString();
    }
}
