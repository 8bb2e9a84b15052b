package sfs2x.client.entities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.entities.variables.RoomVariable;

/**
 * Stand-in for the SmartFox client's Room: a room on the IM connection, with the users in it and
 * the variables set on it.
 */
public class Room {

    private final int id;
    private final String name;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, RoomVariable> variables = new LinkedHashMap<>();

    public Room(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<User> getUserList() {
        return new ArrayList<>(users.values());
    }

    public User getUserByName(String name) {
        return users.get(name);
    }

    public boolean containsUser(User user) {
        return users.containsKey(user.getName());
    }

    public void addUser(User user) {
        users.put(user.getName(), user);
    }

    public void removeUser(User user) {
        users.remove(user.getName());
    }

    public List<RoomVariable> getVariables() {
        return new ArrayList<>(variables.values());
    }

    public RoomVariable getVariable(String name) {
        return variables.get(name);
    }

    public boolean containsVariable(String name) {
        return variables.containsKey(name);
    }

    public void setVariable(RoomVariable variable) {
        if (variable.isNull()) {
            variables.remove(variable.getName());
        } else {
            variables.put(variable.getName(), variable);
        }
    }
}
