// Stand-in for the platform location service (Find My): which advertisements belong to a tracked device.
package amazon.inloc.inlocclientmodel;

public class InlocMembership {
    private final InlocConstants.InlocMembershipIdType membershipIdType;
    private final InlocMembershipId membershipId;
    private final InlocConstants.InlocLocalizationGroup localizationGroup;
    private final InlocAdditionalDataToMatch additionalDataToMatch;

    public InlocMembership(InlocConstants.InlocMembershipIdType membershipIdType, InlocMembershipId membershipId, InlocConstants.InlocLocalizationGroup localizationGroup, InlocAdditionalDataToMatch additionalDataToMatch) {
        this.membershipIdType = membershipIdType;
        this.membershipId = membershipId;
        this.localizationGroup = localizationGroup;
        this.additionalDataToMatch = additionalDataToMatch;
    }

    public InlocConstants.InlocMembershipIdType getMembershipIdType() {
        return membershipIdType;
    }

    public InlocMembershipId getMembershipId() {
        return membershipId;
    }

    public InlocConstants.InlocLocalizationGroup getLocalizationGroup() {
        return localizationGroup;
    }

    public InlocAdditionalDataToMatch getAdditionalDataToMatch() {
        return additionalDataToMatch;
    }
}
