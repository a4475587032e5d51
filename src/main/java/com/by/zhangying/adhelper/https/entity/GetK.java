package com.by.zhangying.adhelper.https.entity;

import java.util.List;

/** Key pairs the server hands out for a service code (5: object storage). */
public class GetK {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String apiKey;
        private String secretKey;

        public String getApiKey() {
            return apiKey;
        }

        public String getSecretKey() {
            return secretKey;
        }
    }
}
