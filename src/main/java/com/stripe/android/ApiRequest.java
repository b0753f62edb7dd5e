package com.stripe.android;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A request with flat parameters, form-encoded into the query for GET and DELETE and into the
 * body for POST.
 */
public final class ApiRequest extends StripeRequest {

    private final Map<String, ?> params;

    public ApiRequest(Method method, String baseUrl, Map<String, ?> params, String apiKey) {
        super(method, baseUrl, apiKey);
        this.params = params;
    }

    private String getQuery() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> param : this.params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
        }
        return query.toString();
    }

    @Override
    public String getUrl() {
        String query = this.getQuery();
        if (this.getMethod() == Method.POST || query.isEmpty()) {
            return this.getBaseUrl();
        }
        return this.getBaseUrl() + "?" + query;
    }

    @Override
    public String getContentType() {
        return this.getMethod() == Method.POST ? "application/x-www-form-urlencoded; charset=UTF-8" : null;
    }

    @Override
    public byte[] getBody() {
        return this.getMethod() == Method.POST ? this.getQuery().getBytes(StandardCharsets.UTF_8) : null;
    }
}
