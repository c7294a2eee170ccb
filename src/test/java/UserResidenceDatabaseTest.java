/*
 * Tests UserResidenceDatabase against a Redis server on localhost port 6379: one test clears two
 * keys and expects a new database to answer with their residences, and the other expects an
 * unknown user to throw.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import redis.clients.jedis.Jedis;

public class UserResidenceDatabaseTest {
    @Test
    public void seedsResidencesFromFile() {
        try (Jedis jedis = new Jedis("localhost", 6379)) {
            // With the keys deleted first, the assertions pass only if building the database
            // writes them back.
            jedis.del("alice", "carol");
        }
        UserResidenceDatabase database = new UserResidenceDatabase();
        assertEquals("Paris", database.getUserResidence("alice"));
        assertEquals("Tokyo", database.getUserResidence("carol"));
    }

    @Test
    public void unknownUserThrows() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new UserResidenceDatabase().getUserResidence("nobody"));
        assertEquals("User nobody doesn't exist in Redis database", e.getMessage());
    }
}
