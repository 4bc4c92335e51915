/*
 * Enum-like constants for team-manager errors, each pairing a name with an int code. null_pointer
 * and unknown read their codes from meetingsdkJNI, and the four in between count up from
 * null_pointer's code. swigToEnum maps a code back to its constant.
 */
package com.tang.meetingsdk;

public final class TeamMgrError {
  public final static TeamMgrError null_pointer = new TeamMgrError("null_pointer", meetingsdkJNI.TeamMgrError_null_pointer_get());
  /**
   * Takes swigNext, which null_pointer's constructor set to its code plus one. If that code were
   * 5, this constant gets 6 and repeat_join_team gets 9.
   */
  public final static TeamMgrError token_not_ready = new TeamMgrError("token_not_ready");
  public final static TeamMgrError no_privilege = new TeamMgrError("no_privilege");
  public final static TeamMgrError team_id_not_exist = new TeamMgrError("team_id_not_exist");
  public final static TeamMgrError repeat_join_team = new TeamMgrError("repeat_join_team");
  public final static TeamMgrError unknown = new TeamMgrError("unknown", meetingsdkJNI.TeamMgrError_unknown_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TeamMgrError swigToEnum(int swigValue) {
    // The direct index works when codes equal array positions. Otherwise it falls back to a linear
    // scan, and an unmatched code throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TeamMgrError.class + " with value " + swigValue);
  }

  private TeamMgrError(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TeamMgrError(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TeamMgrError(String swigName, TeamMgrError swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay after the constants. Static fields initialise in textual order, so an earlier array
   * would hold nulls.
   */
  private static TeamMgrError[] swigValues = { null_pointer, token_not_ready, no_privilege, team_id_not_exist, repeat_join_team, unknown };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
