/**
 * Prints the residence of each user given on the command line; when a lookup throws
 * RuntimeException, prints its message and continues.
 */
public class Example {
    public static void main(String[] args) {
        UserResidenceDatabase database = new UserResidenceDatabase();
        for (String user : args) {
            try {
                System.out.println(user + ": " + database.getUserResidence(user));
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
