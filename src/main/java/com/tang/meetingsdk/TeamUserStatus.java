/*
 * Enum-like constants for a user's team status, each holding a name and an int code read from
 * meetingsdkJNI when the class initialises. swigValue() gives the code to pass to native calls,
 * and swigToEnum turns a returned code back into its constant.
 */
package com.tang.meetingsdk;

public final class TeamUserStatus {
  public final static TeamUserStatus unassigned = new TeamUserStatus("unassigned", meetingsdkJNI.TeamUserStatus_unassigned_get());
  public final static TeamUserStatus assigned_not_join = new TeamUserStatus("assigned_not_join", meetingsdkJNI.TeamUserStatus_assigned_not_join_get());
  public final static TeamUserStatus in_team = new TeamUserStatus("in_team", meetingsdkJNI.TeamUserStatus_in_team_get());
  public final static TeamUserStatus unknown = new TeamUserStatus("unknown", meetingsdkJNI.TeamUserStatus_unknown_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries swigValues[code] first, which is valid when codes match positions. Otherwise it scans
   * all four entries, and an unmatched code throws IllegalArgumentException.
   */
  public static TeamUserStatus swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TeamUserStatus.class + " with value " + swigValue);
  }

  private TeamUserStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Besides storing the code, sets swigNext to the code plus one, which only the name-only
   * constructor would read.
   */
  private TeamUserStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TeamUserStatus(String swigName, TeamUserStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TeamUserStatus[] swigValues = { unassigned, assigned_not_join, in_team, unknown };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
