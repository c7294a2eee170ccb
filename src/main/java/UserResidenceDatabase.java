/*
 * Loads user-to-residence pairs from a classpath text file into Redis on localhost during
 * construction, then answers lookups by reading the value stored under the user's key. Seeding and
 * lookup each borrow a connection from one shared pool and return it when their try block ends.
 */
import java.io.InputStream;
import java.util.Scanner;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class UserResidenceDatabase {
    private static final String REDIS_HOST = "localhost";
    private static final int REDIS_PORT = 6379;
    private static final String USER_RESIDENCE_FILE = "user-residence.txt";
    private final JedisPool jedisPool;

    public UserResidenceDatabase() {
        this.jedisPool = new JedisPool(REDIS_HOST, REDIS_PORT);
        seedRedisFromFile();
    }

    public String getUserResidence(String user) {
        try (Jedis jedis = jedisPool.getResource()) {
            String residence = jedis.get(user);
            if (residence == null) {
                // A key that is not set makes get return null, so that case becomes an unchecked
                // exception instead of a null result.
                throw new RuntimeException("User " + user + " doesn't exist in Redis database");
            }
            return residence;
        }
    }

    private void seedRedisFromFile() {
        try (Jedis jedis = jedisPool.getResource()) {
            InputStream inputStream = getClass().getClassLoader().getResourceAsStream(USER_RESIDENCE_FILE);
            if (inputStream == null) {
                System.err.println("Seeding failed: " + USER_RESIDENCE_FILE + " not found.");
                return;
            }
            Scanner scanner = new Scanner(inputStream);

            // Each line holds a user and a residence separated by a space
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                // For "alice Paris France", "Paris" is stored and later tokens are dropped; lines
                // with a single token are skipped.
                String[] userResidencePair = line.split(" ");
                if (userResidencePair.length >= 2) {
                    // A user listed twice keeps the residence from its last line, since set
                    // overwrites.
                    jedis.set(userResidencePair[0], userResidencePair[1]);
                }
            }
            System.out.println("Redis database seeded successfully from file.");
            scanner.close();
        }
    }
}
