/*
 * Holds one company record that Gson builds from a JSON object. Gson fills each annotated field
 * from the JSON key named in its @SerializedName. The nested static classes model the objects
 * inside that JSON: three are single objects (base data, contact info, industry) and the rest
 * arrive as arrays mapped to java.util.List. The getters and setters only read or replace these
 * references and do no conversion or validation. Every leaf value is a String, so dates, amounts,
 * percentages and flags stay as text, and any parsing is left to the caller.
 */
package galbedex.lib.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 公司完整信息
 */
public class CompanyFullInfo {

    /**
     * Filled from the single JSON object under "Base". Gson matches key names case-sensitively, so
     * a payload that spells it "base" leaves this field null. Every getter on the result therefore
     * needs a null check before its own fields are read.
     */
    @SerializedName("Base")                 private BaseDTO base;
    /**
     * For a List field Gson creates an ArrayList, by default, and adds one BranchesDTO per array
     * element. A JSON [] gives an empty list, while a missing key or a JSON null leaves the field
     * null. Callers that iterate must handle both cases.
     */
    @SerializedName("Branches")             private List<BranchesDTO> branches;
    @SerializedName("Changes")              private List<ChangesDTO> changes;
    @SerializedName("ContactInfo")          private ContactInfoDTO contactInfo;
    /**
     * Each array element needs to be a JSON object. If an element is a bare string or number, Gson
     * cannot build an EmployeesDTO from it and parsing of the whole record fails rather than
     * skipping that entry.
     */
    @SerializedName("Employees")            private List<EmployeesDTO> employees;
    @SerializedName("Exceptions")           private List<ExceptionsDTO> exceptions;
    @SerializedName("Industry")             private IndustryDTO industry;
    /**
     * The field is mPledges, but it reads the JSON key "MPledges". Its accessors are the odd-cased
     * getmPledges and setmPledges near the end of the class. Gson reads and writes the field
     * directly, so those method names have no effect on which key is used.
     */
    @SerializedName("MPledges")             private List<MPledgesDTO> mPledges;
    private String originData;
    @SerializedName("OriginalName")         private List<OriginalNameDTO> originalName;
    @SerializedName("Partners")             private List<PartnersDTO> partners;
    @SerializedName("Penalties")            private List<PenaltiesDTO> penalties;
    @SerializedName("Permissions")          private List<PermissionsDTO> permissions;
    @SerializedName("Pledges")              private List<PledgesDTO> pledges;
    @SerializedName("ShiXinItems")          private List<ShiXinItemsDTO> shiXinItems;
    @SerializedName("SpotChecks")           private List<SpotChecksDTO> spotChecks;
    @SerializedName("TaxCreditItems")       private List<TaxCreditItemsDTO> taxCreditItems;
    /**
     * The key "ZhiXingItems" is matched exactly as written, in mixed case. Renaming the Java field
     * is harmless because the annotation pins the key, but editing the annotation string changes
     * which JSON key is read.
     */
    @SerializedName("ZhiXingItems")         private List<ZhiXingItemsDTO> zhiXingItems;

    /**
     * 基本数据
     */
    public static class BaseDTO {
        /**
         * Every BaseDTO key is the field name with its first letter capitalized, and every value
         * is a String. Gson's String adapter also accepts a JSON number or boolean here and stores
         * its text form, so a numeric "Capital" still parses.
         */
        @SerializedName("Authority")        private String authority;
        @SerializedName("BusinessDateFrom") private String businessDateFrom;
        @SerializedName("BusinessDateTo")   private String businessDateTo;
        @SerializedName("BusinessScope")    private String businessScope;
        /**
         * Capital is kept as text. Any arithmetic or comparison needs the caller to parse it
         * first, and no unit or number format is enforced here.
         */
        @SerializedName("Capital")          private String capital;
        @SerializedName("CompanyAddress")   private String companyAddress;
        @SerializedName("CompanyCode")      private String companyCode;
        @SerializedName("CompanyName")      private String companyName;
        @SerializedName("CompanyStatus")    private String companyStatus;
        @SerializedName("CompanyType")      private String companyType;
        @SerializedName("CreditNo")         private String creditNo;
        /**
         * Dates in this class are plain strings with no format checked. EstablishDate and
         * BusinessDateFrom cannot be compared chronologically without parsing.
         */
        @SerializedName("EstablishDate")    private String establishDate;
        /**
         * IsOnStock is a String, not a boolean. If the JSON holds true, the field holds "true", so
         * tests must compare strings rather than use it as a condition.
         */
        @SerializedName("IsOnStock")        private String isOnStock;
        @SerializedName("IssueDate")        private String issueDate;
        @SerializedName("KeyNo")            private String keyNo;
        @SerializedName("LegalPerson")      private String legalPerson;
        @SerializedName("OrgCode")          private String orgCode;
        @SerializedName("Province")         private String province;
        @SerializedName("RevokeDate")       private String revokeDate;
        @SerializedName("StockNumber")      private String stockNumber;
        /**
         * The key "StockType" also appears in PartnersDTO. Each class maps it on its own, so
         * changing one annotation does not affect the other.
         */
        @SerializedName("StockType")        private String stockType;

        /**
         * This and every other getter in the class returns the stored reference as is. It returns
         * null when the JSON lacked the key.
         */
        public String getAuthority() {
            return authority;
        }

        public String getBusinessDateFrom() {
            return businessDateFrom;
        }

        public String getBusinessDateTo() {
            return businessDateTo;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCapital() {
            return capital;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyStatus() {
            return companyStatus;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getCreditNo() {
            return creditNo;
        }

        public String getEstablishDate() {
            return establishDate;
        }

        public String getIsOnStock() {
            return isOnStock;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getKeyNo() {
            return keyNo;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getProvince() {
            return province;
        }

        public String getRevokeDate() {
            return revokeDate;
        }

        public String getStockNumber() {
            return stockNumber;
        }

        public String getStockType() {
            return stockType;
        }

        /**
         * Setters overwrite the field without any checks. They serve code that builds or edits a
         * record by hand. Gson does not call them, because it assigns the fields reflectively.
         */
        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public void setBusinessDateFrom(String businessDateFrom) {
            this.businessDateFrom = businessDateFrom;
        }

        public void setBusinessDateTo(String businessDateTo) {
            this.businessDateTo = businessDateTo;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyStatus(String companyStatus) {
            this.companyStatus = companyStatus;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public void setCreditNo(String creditNo) {
            this.creditNo = creditNo;
        }

        public void setEstablishDate(String establishDate) {
            this.establishDate = establishDate;
        }

        public void setIsOnStock(String isOnStock) {
            this.isOnStock = isOnStock;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setKeyNo(String keyNo) {
            this.keyNo = keyNo;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRevokeDate(String revokeDate) {
            this.revokeDate = revokeDate;
        }

        public void setStockNumber(String stockNumber) {
            this.stockNumber = stockNumber;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }
    }

    /**
     * 行业
     */
    public static class IndustryDTO {
        /**
         * IndustryDTO holds two independent strings. Nothing here ties SubIndustry to Industry, so
         * either can be null while the other is set.
         */
        @SerializedName("Industry")     private String industry;
        @SerializedName("SubIndustry")  private String subIndustry;

        public String getIndustry() {
            return industry;
        }

        public String getSubIndustry() {
            return subIndustry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setSubIndustry(String subIndustry) {
            this.subIndustry = subIndustry;
        }
    }

    /**
     * 联系信息
     */
    public static class ContactInfoDTO {
        /**
         * Email and PhoneNumber are single strings, while websites are a list. A company with
         * several addresses or numbers must have them packed into one string by the source.
         */
        @SerializedName("Email")        private String email;
        @SerializedName("PhoneNumber")  private String phoneNumber;
        /**
         * Websites sit two levels down: CompanyFullInfo → ContactInfoDTO → List<WebsiteDTO>.
         * Reaching a URL needs a null check on contactInfo, on this list and on each element.
         */
        @SerializedName("Website")      private List<WebsiteDTO> website;

        public String getEmail() {
            return email;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * Returns the list held by this object, not a copy. Adding or removing entries through it
         * changes this ContactInfoDTO directly.
         */
        public List<WebsiteDTO> getWebsite() {
            return website;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * Stores the caller's list reference. Later changes the caller makes to that list show up
         * here too.
         */
        public void setWebsite(List<WebsiteDTO> website) {
            this.website = website;
        }

        public static class WebsiteDTO {
            /**
             * WebsiteDTO is static, so Gson can create it with its implicit no-arg constructor
             * without an enclosing ContactInfoDTO instance. Name and Url are independent strings,
             * either of which may be null.
             */
            @SerializedName("Name")     private String name;
            @SerializedName("Url")      private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * 股东信息数组
     */
    public static class PartnersDTO {
        /**
         * PartnersDTO reads one shareholder entry per array element. All money, percentage and
         * date values are text.
         */
        @SerializedName("CapiDate")         private String capiDate;
        @SerializedName("InvestName")       private String investName;
        @SerializedName("InvestType")       private String investType;
        @SerializedName("StockCapital")     private String stockCapital;
        @SerializedName("StockName")        private String stockName;
        /**
         * StockPercent is a string. Totalling shareholdings means parsing each entry, and whatever
         * the source uses to mark a percentage has to be handled by the caller.
         */
        @SerializedName("StockPercent")     private String stockPercent;
        /**
         * StockCapital and StockRealCapital are separate keys. Either may be present without the
         * other, so code comparing them must null-check both.
         */
        @SerializedName("StockRealCapital") private String stockRealCapital;
        @SerializedName("StockType")        private String stockType;

        public String getCapiDate() {
            return capiDate;
        }

        public String getInvestName() {
            return investName;
        }

        public String getInvestType() {
            return investType;
        }

        public String getStockCapital() {
            return stockCapital;
        }

        public String getStockName() {
            return stockName;
        }

        public String getStockPercent() {
            return stockPercent;
        }

        public String getStockRealCapital() {
            return stockRealCapital;
        }

        public String getStockType() {
            return stockType;
        }

        public void setCapiDate(String capiDate) {
            this.capiDate = capiDate;
        }

        public void setInvestName(String investName) {
            this.investName = investName;
        }

        public void setInvestType(String investType) {
            this.investType = investType;
        }

        public void setStockCapital(String stockCapital) {
            this.stockCapital = stockCapital;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setStockPercent(String stockPercent) {
            this.stockPercent = stockPercent;
        }

        public void setStockRealCapital(String stockRealCapital) {
            this.stockRealCapital = stockRealCapital;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }
    }

    /**
     * 注册分支说明数组
     */
    public static class BranchesDTO {
        /**
         * BranchesDTO reuses several key names from BaseDTO (Authority, CompanyCode, CompanyName,
         * CreditNo, LegalPerson). It is still a distinct type, so a branch cannot be passed where
         * a BaseDTO is expected.
         */
        @SerializedName("Authority")     private String authority;
        @SerializedName("CompanyCode")   private String companyCode;
        @SerializedName("CompanyName")   private String companyName;
        @SerializedName("CreditNo")      private String creditNo;
        @SerializedName("LegalPerson")   private String legalPerson;

        public String getAuthority() {
            return authority;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreditNo() {
            return creditNo;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreditNo(String creditNo) {
            this.creditNo = creditNo;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }
    }

    /**
     * 人员信息数组
     */
    public static class EmployeesDTO {
        /**
         * Each element pairs a name with a position. Both are free text, and nothing here prevents
         * duplicate entries for the same person.
         */
        @SerializedName("EmployeeName")   private String employeeName;
        @SerializedName("Position")       private String position;

        public String getEmployeeName() {
            return employeeName;
        }

        public String getPosition() {
            return position;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * 股权出质信息数组
     */
    public static class PledgesDTO {
        /**
         * PledgesDTO reads "RegDate" and "RegistNo", while MPledgesDTO reads "RegisterDate" and
         * "RegisterNo". Feeding one array's JSON into the other type does not fail; it silently
         * leaves those fields null.
         */
        @SerializedName("PledgedAmount")   private String pledgedAmount;
        /**
         * Pledgee and Pledgor differ by a single letter and each has its own "No" companion key.
         * Swapping them in a mapping edit would still compile and parse without error.
         */
        @SerializedName("Pledgee")        private String pledgee;
        @SerializedName("PledgeeNo")       private String pledgeeNo;
        @SerializedName("Pledgor")        private String pledgor;
        @SerializedName("PledgorNo")       private String pledgorNo;
        /**
         * PublicDate here is separate from the same-named key in MPledgesDTO and PenaltiesDTO.
         * Each annotation binds only within its own class.
         */
        @SerializedName("PublicDate")       private String publicDate;
        @SerializedName("RegDate")   private String regDate;
        @SerializedName("RegistNo")       private String registNo;
        @SerializedName("Status")       private String status;

        public String getPledgedAmount() {
            return pledgedAmount;
        }

        public String getPledgee() {
            return pledgee;
        }

        public String getPledgeeNo() {
            return pledgeeNo;
        }

        public String getPledgor() {
            return pledgor;
        }

        public String getPledgorNo() {
            return pledgorNo;
        }

        public String getPublicDate() {
            return publicDate;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getRegistNo() {
            return registNo;
        }

        public String getStatus() {
            return status;
        }

        public void setPledgedAmount(String pledgedAmount) {
            this.pledgedAmount = pledgedAmount;
        }

        public void setPledgee(String pledgee) {
            this.pledgee = pledgee;
        }

        public void setPledgeeNo(String pledgeeNo) {
            this.pledgeeNo = pledgeeNo;
        }

        public void setPledgor(String pledgor) {
            this.pledgor = pledgor;
        }

        public void setPledgorNo(String pledgorNo) {
            this.pledgorNo = pledgorNo;
        }

        public void setPublicDate(String publicDate) {
            this.publicDate = publicDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setRegistNo(String registNo) {
            this.registNo = registNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * 动产抵押信息数组
     */
    public static class MPledgesDTO {
        /**
         * MPledgesDTO carries the secured amount as text. Summing across entries requires the
         * caller to parse each value.
         */
        @SerializedName("DebtSecuredAmount")   private String debtSecuredAmount;
        @SerializedName("PublicDate")        private String publicDate;
        /**
         * The key here is "RegisterDate", not the "RegDate" used by PledgesDTO and ShiXinItemsDTO.
         * Copying an annotation between these classes without checking would leave the field
         * empty.
         */
        @SerializedName("RegisterDate")       private String registerDate;
        @SerializedName("RegisterNo")       private String registerNo;
        @SerializedName("RegisterOffice")        private String registerOffice;
        /**
         * Status is a free string. No set of allowed values is enforced, so code that branches on
         * it must handle values it does not expect.
         */
        @SerializedName("Status")       private String status;

        public String getDebtSecuredAmount() {
            return debtSecuredAmount;
        }

        public String getPublicDate() {
            return publicDate;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getRegisterNo() {
            return registerNo;
        }

        public String getRegisterOffice() {
            return registerOffice;
        }

        public String getStatus() {
            return status;
        }

        public void setDebtSecuredAmount(String debtSecuredAmount) {
            this.debtSecuredAmount = debtSecuredAmount;
        }

        public void setPublicDate(String publicDate) {
            this.publicDate = publicDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public void setRegisterNo(String registerNo) {
            this.registerNo = registerNo;
        }

        public void setRegisterOffice(String registerOffice) {
            this.registerOffice = registerOffice;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * 失信黑名单列表
     */
    public static class ShiXinItemsDTO {
        /**
         * ShiXinItemsDTO fields are all strings taken as given. CardNum is stored exactly as
         * received and is not validated or reformatted here.
         */
        @SerializedName("CardNum")   private String cardNum;
        @SerializedName("CaseCode")        private String caseCode;
        @SerializedName("CourtName")       private String courtName;
        /**
         * The key must be spelled "DisreputTypeName" exactly as written. Any other spelling in the
         * payload leaves this field null.
         */
        @SerializedName("DisreputTypeName")       private String disreputTypeName;
        @SerializedName("GistCid")        private String gistCid;
        /**
         * The JSON key "Iname" maps to the field iname and the accessors getIname and setIname.
         * Those names are fixed by the annotation and the method declarations, not by any naming
         * convention.
         */
        @SerializedName("Iname")       private String iname;
        @SerializedName("Performance")       private String performance;
        @SerializedName("PublishDate")         private String publishDate;
        /**
         * Both PublishDate and RegDate are kept, as independent strings. Nothing here orders or
         * compares them.
         */
        @SerializedName("RegDate")       private String regDate;

        public String getCardNum() {
            return cardNum;
        }

        public String getCaseCode() {
            return caseCode;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getDisreputTypeName() {
            return disreputTypeName;
        }

        public String getGistCid() {
            return gistCid;
        }

        public String getIname() {
            return iname;
        }

        public String getPerformance() {
            return performance;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setCaseCode(String caseCode) {
            this.caseCode = caseCode;
        }

        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public void setDisreputTypeName(String disreputTypeName) {
            this.disreputTypeName = disreputTypeName;
        }

        public void setGistCid(String gistCid) {
            this.gistCid = gistCid;
        }

        public void setIname(String iname) {
            this.iname = iname;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }
    }

    /**
     * 行政处罚信息
     */
    public static class PenaltiesDTO {
        /**
         * PenaltiesDTO reads one administrative record per element. Content and Remark can be long
         * free text and are not trimmed or truncated.
         */
        @SerializedName("Content")   private String content;
        @SerializedName("DocNo")        private String docNo;
        @SerializedName("OfficeName")       private String officeName;
        /**
         * PenaltyDate and PublicDate are separate keys. Either may be missing, and no fallback
         * from one to the other is applied.
         */
        @SerializedName("PenaltyDate")       private String penaltyDate;
        @SerializedName("PenaltyType")        private String penaltyType;
        @SerializedName("PublicDate")       private String publicDate;
        /**
         * "Remark" is also read by SpotChecksDTO. The two classes map it independently.
         */
        @SerializedName("Remark")         private String remark;

        public String getContent() {
            return content;
        }

        public String getDocNo() {
            return docNo;
        }

        public String getOfficeName() {
            return officeName;
        }

        public String getPenaltyDate() {
            return penaltyDate;
        }

        public String getPenaltyType() {
            return penaltyType;
        }

        public String getPublicDate() {
            return publicDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDocNo(String docNo) {
            this.docNo = docNo;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public void setPenaltyDate(String penaltyDate) {
            this.penaltyDate = penaltyDate;
        }

        public void setPenaltyType(String penaltyType) {
            this.penaltyType = penaltyType;
        }

        public void setPublicDate(String publicDate) {
            this.publicDate = publicDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * 近期抽查信息
     */
    public static class SpotChecksDTO {
        @SerializedName("Consequence")   private String consequence;
        /**
         * The key "Date" is held as a String, not as java.util.Date. Gson therefore does no date
         * parsing here and no date format needs to be configured for it.
         */
        @SerializedName("Date")        private String date;
        @SerializedName("ExecutiveOrg")       private String executiveOrg;
        /**
         * The one-word key "No" binds to the field no. Its accessors are getNo and setNo.
         */
        @SerializedName("No")       private String no;
        @SerializedName("Remark")        private String remark;
        @SerializedName("Type")       private String type;

        public String getConsequence() {
            return consequence;
        }

        public String getDate() {
            return date;
        }

        public String getExecutiveOrg() {
            return executiveOrg;
        }

        public String getNo() {
            return no;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public void setConsequence(String consequence) {
            this.consequence = consequence;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExecutiveOrg(String executiveOrg) {
            this.executiveOrg = executiveOrg;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * 行政许可信息
     */
    public static class PermissionsDTO {
        @SerializedName("CaseNo")   private String caseNo;
        /**
         * The key is "Liandate" with a lowercase d, and Gson matches it exactly. A payload
         * spelling it "LianDate" would leave the field null.
         */
        @SerializedName("Liandate")        private String liandate;
        @SerializedName("Name")       private String name;
        @SerializedName("Province")       private String province;

        public String getCaseNo() {
            return caseNo;
        }

        public String getLiandate() {
            return liandate;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
        }

        public void setLiandate(String liandate) {
            this.liandate = liandate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * 经营异常信息
     */
    public static class ExceptionsDTO {
        @SerializedName("AddDate")   private String addDate;
        @SerializedName("AddReason")        private String addReason;
        /**
         * The key "CasRemoveDecisionOfficeeCode" is used exactly as spelled, and the field and
         * accessors repeat it. Correcting the spelling in the annotation alone would stop this
         * value from being read.
         */
        @SerializedName("CasRemoveDecisionOfficeeCode")       private String casRemoveDecisionOfficeeCode;
        @SerializedName("DecisionOffice")       private String decisionOffice;
        /**
         * RemoveDate and RemoveReason come as a pair of separate keys. Either can be present
         * without the other, so each needs its own null check.
         */
        @SerializedName("RemoveDate")         private String removeDate;
        @SerializedName("RemoveReason")       private String removeReason;

        public String getAddDate() {
            return addDate;
        }

        public String getAddReason() {
            return addReason;
        }

        public String getCasRemoveDecisionOfficeeCode() {
            return casRemoveDecisionOfficeeCode;
        }

        public String getDecisionOffice() {
            return decisionOffice;
        }

        public String getRemoveDate() {
            return removeDate;
        }

        public String getRemoveReason() {
            return removeReason;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAddReason(String addReason) {
            this.addReason = addReason;
        }

        public void setCasRemoveDecisionOfficeeCode(String casRemoveDecisionOfficeeCode) {
            this.casRemoveDecisionOfficeeCode = casRemoveDecisionOfficeeCode;
        }

        public void setDecisionOffice(String decisionOffice) {
            this.decisionOffice = decisionOffice;
        }

        public void setRemoveDate(String removeDate) {
            this.removeDate = removeDate;
        }

        public void setRemoveReason(String removeReason) {
            this.removeReason = removeReason;
        }
    }

    /**
     * 曾用名信息
     */
    public static class OriginalNameDTO {
        /**
         * Each element pairs a name with the date recorded for it. The list keeps the order of the
         * JSON array, and nothing here sorts it by ChangeDate.
         */
        @SerializedName("ChangeDate")     private String changeDate;
        @SerializedName("Name")           private String name;

        public String getChangeDate() {
            return changeDate;
        }

        public String getName() {
            return name;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 纳税信用等级信息
     */
    public static class TaxCreditItemsDTO {
        /**
         * Level and Year are text. Sorting by Year with String comparison matches numeric order
         * only for strings of equal length; for example "999" sorts after "1000".
         */
        @SerializedName("Level")         private String level;
        @SerializedName("TaxPayerName")  private String taxPayerName;
        /**
         * TaxPayerNo is kept as received. It is not checked against the CreditNo or OrgCode in
         * BaseDTO.
         */
        @SerializedName("TaxPayerNo")    private String taxPayerNo;
        @SerializedName("Year")          private String year;

        public String getLevel() {
            return level;
        }

        public String getTaxPayerName() {
            return taxPayerName;
        }

        public String getTaxPayerNo() {
            return taxPayerNo;
        }

        public String getYear() {
            return year;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTaxPayerName(String taxPayerName) {
            this.taxPayerName = taxPayerName;
        }

        public void setTaxPayerNo(String taxPayerNo) {
            this.taxPayerNo = taxPayerNo;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * 变更信息
     */
    public static class ChangesDTO {
        /**
         * ChangeBefore and ChangeAfter hold the two values as free text, and ChangeField holds the
         * label of what changed. Nothing here compares them or checks that they differ.
         */
        @SerializedName("ChangeAfter")     private String changeAfter;
        @SerializedName("ChangeBefore")    private String changeBefore;
        /**
         * ChangeDate is text. The list keeps the JSON array order, so a chronological view needs
         * the caller to parse and sort.
         */
        @SerializedName("ChangeDate")      private String changeDate;
        @SerializedName("ChangeField")     private String changeField;

        public String getChangeAfter() {
            return changeAfter;
        }

        public String getChangeBefore() {
            return changeBefore;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public String getChangeField() {
            return changeField;
        }

        public void setChangeAfter(String changeAfter) {
            this.changeAfter = changeAfter;
        }

        public void setChangeBefore(String changeBefore) {
            this.changeBefore = changeBefore;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public void setChangeField(String changeField) {
            this.changeField = changeField;
        }
    }

    /**
     * 执行人信息
     */
    public static class ZhiXingItemsDTO {
        /** 执行案号 */
        @SerializedName("CaseCode")        private String caseCode;
        /** 执行立案时间 */
        @SerializedName("CaseCreateTime")  private String caseCreateTime;
        /** 执行案件状态 */
        @SerializedName("CaseState")       private String caseState;
        /** 执行法院 */
        @SerializedName("ExecCourtName")   private String execCourtName;
        /** 执行标的金额 */
        @SerializedName("ExecMoney")       private String execMoney;
        /** 执行人的身份证号码/组织机构代码 */
        @SerializedName("PartyCardnum")    private String partyCardnum;
        /** 执行人姓名/名称 */
        @SerializedName("Pname")           private String pname;
        /** 案件主键 */
        @SerializedName("ZxId")          private String zxId;

        /**
         * These getters expose the fields described by the Javadoc above, unchanged. Each returns
         * null when its key was missing.
         */
        public String getCaseCode() {
            return caseCode;
        }

        public String getCaseCreateTime() {
            return caseCreateTime;
        }

        public String getCaseState() {
            return caseState;
        }

        public String getExecCourtName() {
            return execCourtName;
        }

        /**
         * ExecMoney is a string. Totals across items require parsing each value, and no currency
         * or unit handling exists here.
         */
        public String getExecMoney() {
            return execMoney;
        }

        /**
         * PartyCardnum returns the stored identifier text exactly as received. No masking or
         * formatting is applied.
         */
        public String getPartyCardnum() {
            return partyCardnum;
        }

        public String getPname() {
            return pname;
        }

        /**
         * ZxId is kept as a string even if the source sends a number. Gson's String adapter stores
         * the number's text, so comparisons stay string comparisons.
         */
        public String getZxId() {
            return zxId;
        }

        public void setCaseCode(String caseCode) {
            this.caseCode = caseCode;
        }

        public void setCaseCreateTime(String caseCreateTime) {
            this.caseCreateTime = caseCreateTime;
        }

        public void setCaseState(String caseState) {
            this.caseState = caseState;
        }

        public void setExecCourtName(String execCourtName) {
            this.execCourtName = execCourtName;
        }

        public void setExecMoney(String execMoney) {
            this.execMoney = execMoney;
        }

        public void setPartyCardnum(String partyCardnum) {
            this.partyCardnum = partyCardnum;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setZxId(String zxId) {
            this.zxId = zxId;
        }
    }

    /**
     * The top-level getters return the stored references directly. A list returned here is the
     * same list this object holds, so mutating it changes the record.
     */
    public BaseDTO getBase() {
        return base;
    }

    public List<BranchesDTO> getBranches() {
        return branches;
    }

    public List<ChangesDTO> getChanges() {
        return changes;
    }

    public ContactInfoDTO getContactInfo() {
        return contactInfo;
    }

    public List<EmployeesDTO> getEmployees() {
        return employees;
    }

    public List<ExceptionsDTO> getExceptions() {
        return exceptions;
    }

    public IndustryDTO getIndustry() {
        return industry;
    }

    /**
     * Returns null unless setOriginData was called or the parsing Gson instance mapped a key to
     * this field. No other getter or field feeds it.
     */
    public String getOriginData() {
        return originData;
    }

    public List<OriginalNameDTO> getOriginalName() {
        return originalName;
    }

    public List<PartnersDTO> getPartners() {
        return partners;
    }

    public List<PenaltiesDTO> getPenalties() {
        return penalties;
    }

    public List<PermissionsDTO> getPermissions() {
        return permissions;
    }

    public List<PledgesDTO> getPledges() {
        return pledges;
    }

    public List<ShiXinItemsDTO> getShiXinItems() {
        return shiXinItems;
    }

    public List<SpotChecksDTO> getSpotChecks() {
        return spotChecks;
    }

    public List<TaxCreditItemsDTO> getTaxCreditItems() {
        return taxCreditItems;
    }

    public List<ZhiXingItemsDTO> getZhiXingItems() {
        return zhiXingItems;
    }

    /**
     * The accessor name has a lowercase m after "get" to match the field mPledges. Callers must
     * use this exact name; Gson is unaffected because it reads the field, not this method.
     */
    public List<MPledgesDTO> getmPledges() {
        return mPledges;
    }

    /**
     * Each top-level setter replaces the reference without copying or validating. Passing null
     * clears that section, and a default Gson then omits its key on output.
     */
    public void setBase(BaseDTO base) {
        this.base = base;
    }

    public void setBranches(List<BranchesDTO> branches) {
        this.branches = branches;
    }

    public void setChanges(List<ChangesDTO> changes) {
        this.changes = changes;
    }

    public void setContactInfo(ContactInfoDTO contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setEmployees(List<EmployeesDTO> employees) {
        this.employees = employees;
    }

    public void setExceptions(List<ExceptionsDTO> exceptions) {
        this.exceptions = exceptions;
    }

    public void setIndustry(IndustryDTO industry) {
        this.industry = industry;
    }

    /**
     * This setter is the only writer of originData shown in this class. Whatever string is passed
     * is stored unchanged.
     */
    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public void setOriginalName(List<OriginalNameDTO> originalName) {
        this.originalName = originalName;
    }

    public void setPartners(List<PartnersDTO> partners) {
        this.partners = partners;
    }

    public void setPenalties(List<PenaltiesDTO> penalties) {
        this.penalties = penalties;
    }

    public void setPermissions(List<PermissionsDTO> permissions) {
        this.permissions = permissions;
    }

    public void setPledges(List<PledgesDTO> pledges) {
        this.pledges = pledges;
    }

    public void setShiXinItems(List<ShiXinItemsDTO> shiXinItems) {
        this.shiXinItems = shiXinItems;
    }

    public void setSpotChecks(List<SpotChecksDTO> spotChecks) {
        this.spotChecks = spotChecks;
    }

    public void setTaxCreditItems(List<TaxCreditItemsDTO> taxCreditItems) {
        this.taxCreditItems = taxCreditItems;
    }

    public void setZhiXingItems(List<ZhiXingItemsDTO> zhiXingItems) {
        this.zhiXingItems = zhiXingItems;
    }

    /**
     * Paired with getmPledges and using the same lowercase m. It stores the given list reference
     * for the "MPledges" key, so later edits to that list are seen through the getter.
     */
    public void setmPledges(List<MPledgesDTO> mPledges) {
        this.mPledges = mPledges;
    }
}
