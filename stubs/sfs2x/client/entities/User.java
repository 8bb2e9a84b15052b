package sfs2x.client.entities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.entities.variables.UserVariable;

/**
 * Stand-in for the SmartFox client's User: a user known to the IM connection, by id and name (the
 * app logs in with its user id as the name), with the variables set on it.
 */
public class User {

    private final int id;
    private final String name;
    private final Map<String, UserVariable> variables = new LinkedHashMap<>();

    public User(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<UserVariable> getVariables() {
        return new ArrayList<>(variables.values());
    }

    public UserVariable getVariable(String name) {
        return variables.get(name);
    }

    public boolean containsVariable(String name) {
        return variables.containsKey(name);
    }

    public void setVariable(UserVariable variable) {
        if (variable.isNull()) {
            variables.remove(variable.getName());
        } else {
            variables.put(variable.getName(), variable);
        }
    }
}
