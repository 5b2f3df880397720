/*
 * Pairs a title and an image URL with an integer type; getData returns six fixed entries.
 */
package jzfd.iowcs.zmupdulq.entity;

import java.util.ArrayList;
import java.util.List;

public class TestTypeModel {
    public String title , img;
    /**
     * Set per entry rather than taken from list position: the six entries carry 15, 10, 12, 14, 11
     * and 13, so the first entry has type 15, not 0.
     */
    public int type;

    /**
     * Takes title, image and then type, while the TabModel constructor takes the image first.
     */
    public TestTypeModel(String title, String img, int type ) {
        this.title = title;
        this.img = img;
        this.type = type;
    }

    public static List<TestTypeModel> getData() {
        List<TestTypeModel> testType = new ArrayList<>();
        testType.add(new TestTypeModel("行测", "https://p4.itc.cn/images01/20201219/5b86810f4ee5458f8cb0920201064091.png", 15));
        testType.add(new TestTypeModel("公共基础知识", "https://img2.baidu.com/it/u=4286480390,157096685&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500", 10));
        testType.add(new TestTypeModel("法律常识", "https://img2.baidu.com/it/u=13307945,3661509987&fm=253&fmt=auto&app=138&f=JPEG?w=887&h=500",  12));
        testType.add(new TestTypeModel("职业道德", "https://img0.baidu.com/it/u=3921326710,2075383869&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=333", 14 ));
        testType.add(new TestTypeModel("安全主任", "https://img2.baidu.com/it/u=2505640068,3275890497&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500",  11));
        testType.add(new TestTypeModel("综合知识", "https://img0.baidu.com/it/u=3461425076,1320363031&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500", 13));
        return testType;
    }

}
