// Stand-in for the app's backend server: the in-memory state, loaded by Gson from seed.json.
package com.rennorio.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in knows. Field names are the seed file's keys; replies are built from
 * these objects by BackendServer, so a change made by one request shows in the next.
 */
class Seed {
    String edition;
    String hotline;
    List<City> citys = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Employer> employers = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Job> jobs = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Order> orders = new ArrayList<>();

    static class City {
        String name;
        String code;
        boolean hot;
    }

    /** A worker account. state 2 = real-name check done; work is the home state (1, 2, 3). */
    static class User {
        int id;
        String phone, password, nickname, head_portrait, service_city, birthday, created_at, card_id, name;
        int state = 1;
        String wallet = "0.00", income = "0.00", invite, alipay;
        boolean receipt;
        int work = 3;
        double latitude, longitude;
        List<Integer> signedJobs = new ArrayList<>();
        // Newest first, as the lists show them.
        List<Income> incomes = new ArrayList<>();
        List<Money> moneys = new ArrayList<>();
        String token, refresh_token;
    }

    static class Income {
        String type, time, money;

        Income(String type, String time, String money) {
            this.type = type;
            this.time = time;
            this.money = money;
        }
    }

    static class Money {
        String name, createdAt, amount;

        Money(String name, String createdAt, String amount) {
            this.name = name;
            this.createdAt = createdAt;
            this.amount = amount;
        }
    }

    static class Employer {
        int id, age;
        String nickname, phone, head_portrait;
    }

    static class Banner {
        int id;
        String picture, title, content;
    }

    static class Job {
        int id;
        String name, address, lowMoney, highMoney, logo, pay_day, base_salary, salary_structure,
                work_environment, content, info_picture;
        double latitude, longitude;
    }

    static class Message {
        int id;
        String title, picture, content;
    }

    /**
     * workerId 0 = open, offered to workers. Taken orders: state "0" waiting for the employer,
     * "1" in progress, "2" awaiting the review, "3" done, "4" cancelled, "5" awaiting payment.
     */
    static class Order {
        int id, employerId, workerId;
        String orderId, type, state, createdAt, completeTime, address, planPrice, startPrice, unitPrice,
                latitude_end, longitude_end, beginTime, endTime;
        List<Trail> trail = new ArrayList<>();
        Map<String, String> review;
    }

    static class Trail {
        String state, created_at;

        Trail(String state, String created_at) {
            this.state = state;
            this.created_at = created_at;
        }
    }
}
